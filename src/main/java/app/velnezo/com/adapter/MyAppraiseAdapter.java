/*
 * Binds evaluation rows from `EvaluateListEntity`: evaluator avatar and name, relation, three
 * scores with ".0" appended, optional comment text, date, and a flow of label tags. It also takes
 * network results as `CallNetUtil.NewHandlerResult`. The request code minus 10 picks the row to
 * update, and then the whole list is redrawn. The hosting `MyAppraiseActivity` is kept so the tag
 * views can be built from it.
 */
package app.velnezo.com.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personentity.EvaluateListEntity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import cn.lankton.flowlayout.FlowLayout;

import java.util.List;

/**
 * description: 我的评价
 */
public class MyAppraiseAdapter extends MyRecycleAdapter implements CallNetUtil.NewHandlerResult{

    /**
     * The same object passed as context, kept with its concrete type. It is used to create tag
     * views and read colours and drawables.
     */
    private MyAppraiseActivity activity;

    public MyAppraiseAdapter(@Nullable MyAppraiseActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

        activity = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        LinearLayout layout = (LinearLayout)holder.findViewById(R.id.ll_head);
        TextView postName = (TextView)holder.findViewById(R.id.post_name);
        CustomImageView customImageView = (CustomImageView)holder.findViewById(R.id.user_head_im);
        ImageView identityIV = (ImageView)holder.findViewById(R.id.identity_iv);
        TextView nameTv = (TextView)holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView)holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView)holder.findViewById(R.id.iv_resume);
        // The identity, master and resume badges are hidden on every bind, so no recycled row
        // shows them.
        identityIV.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);


        TextView transpond_num = (TextView)holder.findViewById(R.id.transpond_num); //能力
        TextView review_num = (TextView)holder.findViewById(R.id.review_num);  //人品
        TextView support_num = (TextView)holder.findViewById(R.id.support_num);  //品味
        TextView tv_content = (TextView)holder.findViewById(R.id.tv_content);  //评语
        TextView tv_createat = (TextView)holder.findViewById(R.id.tv_createat);  //日期
        FlowLayout fl_label = (FlowLayout)holder.findViewById(R.id.fl_label);

        EvaluateListEntity data = (EvaluateListEntity)itemData;

        //删除按钮
        ImageView popWindow = (ImageView)holder.findViewById(R.id.show_popWindow);
        // The shared row layout's menu icon is replaced with the delete icon.
        popWindow.setImageResource(R.drawable.delete_icon2);
        popWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // An empty or null avatar address shows the bundled head image instead, so recycled rows
        // always get a fresh image.
        if(!TextUtils.isEmpty(data.getAtourl())){
            ImageUtils.LoadNetImage(mContext,data.getAtourl(),customImageView);
        }else{
            customImageView.setImageResource(R.mipmap.user_info_head);
        }
        // Tapping the avatar opens the evaluated user's profile, identified by the evaluation's
        // `touid`.
        customImageView.openHeFiles(data.getName(), data.getTouid());

        //name
        nameTv.setText(data.getName());
        //身份
        postName.setText(data.getRelation());
        //能力
        transpond_num.setText(data.getMark_ability() + ".0");
        //人品
        review_num.setText(data.getMark_character() + ".0");
        //品味
        support_num.setText(data.getMark_quality() + ".0");
        //内容
        if(TextUtils.isEmpty(data.getContent())){
            // An empty comment hides the view so no blank gap is left. The else branch restores
            // `VISIBLE` because a recycled row may have been hidden.
            tv_content.setVisibility(View.GONE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(data.getContent());
        }
        //日期
        tv_createat.setText(data.getCreated_at());


        //标签
        List<String> list = data.getClassifyList();
        // Old tags are removed first so recycled rows don't pile up labels from earlier binds. The
        // size check below needs a non-null list.
        fl_label.removeAllViews();
        if(list.size()>0){
            fl_label.setVisibility(View.VISIBLE);
            initFlowLayout(fl_label,list);
        }else{
            fl_label.setVisibility(View.GONE);
        }

    }

    /**
     * Adds one `TextView` tag per label string. Each tag has blue text on the selected-tag
     * background, 10 dp side padding and 5 dp top and bottom padding.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> list) {
        // One margin object is shared by every tag: 0 dp left, 15 dp right, 10 dp top and 0 dp
        // bottom. The 15 dp right margin separates tags along a row, and the 10 dp top margin
        // separates wrapped rows.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = (DensityUtil.dip2px(activity, 0));
        lp1.rightMargin = (DensityUtil.dip2px(activity, 15));
        lp1.topMargin = (DensityUtil.dip2px(activity, 10));
        lp1.bottomMargin = (DensityUtil.dip2px(activity, 0));

        for (int i = 0; i < list.size(); i++) {
            final String bean = list.get(i);
            TextView tv = new TextView(activity);
            tv.setText(bean);
            tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
            tv.setTextColor(activity.getResources().getColor(R.color.color_29a1f7));
            tv.setPadding(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5), DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 5));

            flowLayout.addView(tv, lp1);

            // Reads back the params the flow layout attached and sets width and height to wrap the
            // text again.
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        if (entity.getStatus() == 1) {
            // Serialises the response data to JSON and parses it as `DynamicListEntity` to read
            // the returned praise count.
            String data = GsonUtils.toJson(entity.getData());
            ((DynamicListEntity) mDatas.get(request - 10)).setPraise_no(GsonUtils.parseJson(data, DynamicListEntity.class).getPraise_no());
            ((DynamicListEntity) mDatas.get(request - 10)).setThumbs_type("1");
            ((BaseActivity) mContext).showToast("点赞成功");
            notifyDataSetChanged();
        } else if (entity.getStatus() == 0) {
            ((BaseActivity) mContext).showToast(entity.getMsg());
        }

    }
}
