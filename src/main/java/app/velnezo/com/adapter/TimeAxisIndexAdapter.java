/*
 * Renders a list of activity entries as RecyclerView rows, each built from one
 * TimeAxisIndexEntity.DataBeanX. onBindViewHolder reads the row's status code ("1" to "5") and
 * turns the matching sections of one shared item layout on or off, filling the texts and
 * installing a click listener for that kind of entry. Each branch appends a verb to the creation
 * time shown in the action line. Image entries fill an inner PhotoAdapter through addToArray, and
 * evaluation entries fill a FlowLayout of tags through initFlowLayout. Holders are recycled across
 * entries of different kinds, so each branch resets the sections it relies on.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personentity.TimeAxisIndexEntity;
import app.velnezo.com.person.ui.hefiles.BrowsePhotosActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TimeAxisIndexAdapter extends RecyclerView.Adapter<TimeAxisIndexAdapter.ViewHolder> {
    /**
     * Used for resources, image loading and GlobalUtil lookups, and cast to BaseActivity inside
     * the click handlers, so it must be an instance of that class or every click throws
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Stored as passed, without a copy, so the caller can change it and then notify the adapter;
     * it must not be null because getItemCount calls size() on it.
     */
    public List<TimeAxisIndexEntity.DataBeanX> timeList = null;

    public TimeAxisIndexAdapter(Context context, List<TimeAxisIndexEntity.DataBeanX> datas) {
        mContext = context;
        timeList = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.time_axisindex_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final TimeAxisIndexEntity.DataBeanX dataBean = timeList.get(position);

        // 加载用户头像
        ImageUtils.LoadNetImage(mContext, dataBean.getAtourl(), viewHolder.user_head_im, 50, 50);

        // 设置点击头像的事件
        viewHolder.user_head_im.openHeFiles(dataBean.getName(), dataBean.getUid() + "");

        // Profile page URL built from this row's uid and the logged-in user's id, token and phone;
        // hr is "true" only when the stored identity equals "c", so that identity must not be
        // null. Footprint rows open it with "&tab=2" and value-update rows open it as is.
        String urlPath = String.format("http://h5.portal.example/" + "index/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                dataBean.getUid()+"", GlobalUtil.getUserId(mContext), GlobalUtil.getToken(mContext), (GlobalUtil.getUserIdentity(mContext).equals("c")?"true":"false"), GlobalUtil.getUserLoginPhone(mContext));
        // Static value overwritten on every bind, so it holds the uid of the row bound most
        // recently, which need not be the row the user taps.
        ReqConstant.INT_UID = dataBean.getUid();

        viewHolder.user_name_tv.setText(TextUtils.isEmpty(dataBean.getName())?"":dataBean.getName());
        String status = TextUtils.isEmpty(dataBean.getStatus())?"":dataBean.getStatus();
        // Missing fields become empty strings so the verb appended by each branch never follows
        // "null".
        String crated_text = TextUtils.isEmpty(dataBean.getCrated_text())?"":dataBean.getCrated_text(); // 时间

        // 文章
        if(status.equals("1")){

             /*隐藏多余的View*/
            viewHolder.ll_footer_or_photo.setVisibility(View.VISIBLE);
            // Every branch sets all four sections, because a recycled holder may still carry the
            // visibility chosen for another kind of entry.
            viewHolder.tv_content_daovalue_or_log.setVisibility(View.GONE);
            viewHolder.ll_IndexEvluationItem.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.VISIBLE);

            //评论、赞
            viewHolder.review_num.setText(TextUtils.isEmpty(dataBean.getData().getData1().getComnum())?"评价":dataBean.getData().getData1().getComnum());
            // An empty count shows the label text instead of a number.
            viewHolder.support_num.setText(TextUtils.isEmpty(dataBean.getData().getData1().getLikenum())?"赞":dataBean.getData().getData1().getLikenum());

             /*设置文章标题*/
            String title = (TextUtils.isEmpty(dataBean.getData().getData1().getTitle()))?"":dataBean.getData().getData1().getTitle();  // 标题
            // Wraps a non-empty title in book-title marks, e.g. "abc" becomes "《abc》"; an empty
            // title stays empty and hides tv_Title below.
            title = (TextUtils.isEmpty(title))?"":"《"+title+"》";  //  添加书名号
            viewHolder.tv_Title.setText(title);
            if (TextUtils.isEmpty(title)) {
                viewHolder.tv_Title.setVisibility(View.GONE);
            }else{
                viewHolder.tv_Title.setVisibility(View.VISIBLE);
            }

            /*设置 文章的内容*/
            viewHolder.tv_footer_or_photo.setText(TextUtils.isEmpty(dataBean.getData().getData1().getContent())?"":dataBean.getData().getData1().getContent());
            // The color is set on each bind because album and footprint rows give this same view
            // color_333.
            viewHolder.tv_footer_or_photo.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            if (TextUtils.isEmpty(dataBean.getData().getData1().getContent())) {
                viewHolder.tv_footer_or_photo.setVisibility(View.GONE); // 内容
            }else{
                viewHolder.tv_footer_or_photo.setVisibility(View.VISIBLE); // 内容
            }
            crated_text = crated_text+"发布了文章";
            // Assigning a new listener replaces the one left by the holder's previous row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mUrlPath = String.format("http://h5.portal.example/" +  "index/saydetail?id=%s&authToken=%s&browser=false", dataBean.getStatus_id(), GlobalUtil.getToken(mContext));
                    ReqConstant.H5_REFRESH_TAG = "4";
                    // Integer.parseInt requires getStatus_id() to be a decimal integer, otherwise
                    // the click throws NumberFormatException; the refresh tag is set before the
                    // jump so it is in place when the page opens.
                    GlobalUtil.jumpH5TalkdetailActivity((BaseActivity) mContext, mUrlPath, Integer.parseInt(dataBean.getStatus_id()), dataBean.getData().getData1().getTitle(), true);

                }
            });

            /** 设置 图片*/
            List<ImageEntity> array = new ArrayList<>();
            // An article carries at most one image URL, so the grid holds zero or one item.
            if(!TextUtils.isEmpty(dataBean.getData().getData1().getImage())){
                addToArray(dataBean.getData().getData1().getImage(),array);
            }
            FullyGridLayoutManager layoutManager;
            // Exactly one image gets a single full-width column; any other count, including zero,
            // gets three columns, e.g. 1 image → span 1, 0 or 4 images → span 3.
            layoutManager = new FullyGridLayoutManager(mContext, (array.size() == 1)?1:3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            viewHolder.rv_footer_or_photo.setLayoutManager(layoutManager);
            PhotoAdapter adapter = new PhotoAdapter(mContext, array, false ,false, true);
            viewHolder.rv_footer_or_photo.setAdapter(adapter);
            viewHolder.rv_footer_or_photo.setVisibility(View.VISIBLE);
        }
        // 相册
        else if (status.equals("2")) {
            viewHolder.ll_footer_or_photo.setVisibility(View.VISIBLE);
            viewHolder.tv_content_daovalue_or_log.setVisibility(View.GONE);
            viewHolder.ll_IndexEvluationItem.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.VISIBLE);

            //评论、赞
            viewHolder.review_num.setText(TextUtils.isEmpty(dataBean.getData().getData2().getComnum())?"评价":dataBean.getData().getData2().getComnum());
            viewHolder.support_num.setText(TextUtils.isEmpty(dataBean.getData().getData2().getLikenum())?"赞":dataBean.getData().getData2().getLikenum());

            // A non-empty album title becomes "上传至 《title》"; an empty one blanks and hides the
            // text.
            viewHolder.tv_footer_or_photo.setText(TextUtils.isEmpty(dataBean.getData().getData2().getTitle())?"":"上传至 《"+dataBean.getData().getData2().getTitle()+"》"); // 相册
            viewHolder.tv_footer_or_photo.setTextColor(mContext.getResources().getColor(R.color.color_333));
            if (TextUtils.isEmpty(dataBean.getData().getData2().getTitle())) {
                viewHolder.tv_footer_or_photo.setVisibility(View.GONE);
            }else{
                viewHolder.tv_footer_or_photo.setVisibility(View.VISIBLE);
            }
            // Hidden explicitly since an article row bound earlier to this holder may have shown
            // it.
            viewHolder.tv_Title.setVisibility(View.GONE);
            crated_text = crated_text+"上传了相册";
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<TimeAxisIndexEntity.DataBeanX.DataBean.Data2Bean.DataTo2Bean> albums = dataBean.getData().getData2().getData();
                    // The tap does nothing when the album list is null or empty; only the first
                    // entry's album id is passed on.
                    if (albums != null && albums.size() > 0) {
                        String albumId = albums.get(0).getMy_album_id(); // 跳转到相册页
                        // A missing id is sent as an empty string rather than null.
                        albumId = TextUtils.isEmpty(albumId)?"":albumId;
                        Intent intent = new Intent(mContext,BrowsePhotosActivity.class);
                        intent.putExtra("albumId", albumId);
                        intent.putExtra("uid", dataBean.getUid());
                        mContext.startActivity(intent);
                    }
                }
            });

            /*设置 图片*/
            List<ImageEntity> array = new ArrayList<>();

            List<TimeAxisIndexEntity.DataBeanX.DataBean.Data2Bean.DataTo2Bean> imageList = dataBean.getData().getData2().getData();
            // A null or empty list hides the photo grid; otherwise each entry's image is
            // collected, with empty URLs dropped by addToArray.
            if (imageList == null)
            {
                viewHolder.rv_footer_or_photo.setVisibility(View.GONE);
            }else {
                if (imageList.size() > 0)
                {
                    for(int i = 0; i < imageList.size(); i ++){
                        addToArray(imageList.get(i).getImage(), array);  //  设置图片
                    }
                    FullyGridLayoutManager layoutManager;
                    layoutManager = new FullyGridLayoutManager(mContext, (array.size() == 1)?1:3);
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    viewHolder.rv_footer_or_photo.setLayoutManager(layoutManager);
                    PhotoAdapter adapter = new PhotoAdapter(mContext, array, false ,false, true);
                    viewHolder.rv_footer_or_photo.setAdapter(adapter);
                    viewHolder.rv_footer_or_photo.setVisibility(View.VISIBLE);

                }else{
                    viewHolder.rv_footer_or_photo.setVisibility(View.GONE);
                }
            }

        }
        // 足迹
        else if (status.equals("3")) {
            viewHolder.ll_footer_or_photo.setVisibility(View.VISIBLE);
            viewHolder.tv_content_daovalue_or_log.setVisibility(View.GONE);
            viewHolder.ll_IndexEvluationItem.setVisibility(View.GONE);
            // Footprint rows hide the bottom bar, so they show no comment or like counts.
            viewHolder.ll_bottom.setVisibility(View.GONE);
            viewHolder.tv_Title.setVisibility(View.GONE);
            viewHolder.tv_footer_or_photo.setText(TextUtils.isEmpty(dataBean.getData().getData3().getTitle())?"":dataBean.getData().getData3().getTitle()); // 标题 文字
            viewHolder.tv_footer_or_photo.setTextColor(mContext.getResources().getColor(R.color.color_333));
            if (TextUtils.isEmpty(dataBean.getData().getData3().getTitle())) {
                viewHolder.tv_footer_or_photo.setVisibility(View.GONE);
            }else{
                viewHolder.tv_footer_or_photo.setVisibility(View.VISIBLE);
            }
            crated_text = crated_text+"添加了足迹";
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the profile URL built at bind time for this row's uid, opened on tab 2.
                    GlobalUtil.jumpH5Activity((BaseActivity) mContext, urlPath+"&tab=2",false);
                }
            });

            /** 设置 图片*/
            List<ImageEntity> array = new ArrayList<>();
            if(!TextUtils.isEmpty(dataBean.getData().getData3().getImage())){
                addToArray(dataBean.getData().getData3().getImage(),array);
            }
            FullyGridLayoutManager layoutManager;
            layoutManager = new FullyGridLayoutManager(mContext, (array.size() == 1)?1:3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            viewHolder.rv_footer_or_photo.setLayoutManager(layoutManager);
            PhotoAdapter adapter = new PhotoAdapter(mContext, array, false ,false, true);
            viewHolder.rv_footer_or_photo.setAdapter(adapter);
            viewHolder.rv_footer_or_photo.setVisibility(View.VISIBLE);

        }
        // 评价
        else if (status.equals("4")) {
            // Evaluation rows show only the evaluation block.
            viewHolder.ll_IndexEvluationItem.setVisibility(View.VISIBLE);
            viewHolder.ll_footer_or_photo.setVisibility(View.GONE);
            viewHolder.tv_content_daovalue_or_log.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.GONE);

            //头像、头像点击跳转
            ImageUtils.LoadNetImage(mContext, dataBean.getData().getData4().getUid_atourl(), viewHolder.user_head_im, 50, 50);
            viewHolder.user_head_im.openHeFiles(dataBean.getData().getData4().getUid_name(), dataBean.getData().getData4().getUid() + "");

            viewHolder.user_name_tv.setText(TextUtils.isEmpty(dataBean.getData().getData4().getUid_name())?"":dataBean.getData().getData4().getUid_name());
            String name = (TextUtils.isEmpty(dataBean.getData().getData4().getName()))?"":dataBean.getData().getData4().getName();
            // Appends the evaluated name to the time, e.g. time "T" and name "X" give "T对 X
            // 进行了评价".
            crated_text = crated_text+"对 "+name+" 进行了评价";
            viewHolder.tv_content_evluation.setText(TextUtils.isEmpty(dataBean.getData().getData4().getContent())?"":dataBean.getData().getData4().getContent());
            // The three scores show "0.0" when empty and otherwise get ".0" appended, e.g. "4"
            // becomes "4.0".
            viewHolder.tv_transpond_num.setText(TextUtils.isEmpty(dataBean.getData().getData4().getMark_quality())?"0.0":dataBean.getData().getData4().getMark_quality()+".0");
            viewHolder.tv_review_num.setText(TextUtils.isEmpty(dataBean.getData().getData4().getMark_character())?"0.0":dataBean.getData().getData4().getMark_character()+".0");
            viewHolder.tv_support_num.setText(TextUtils.isEmpty(dataBean.getData().getData4().getMark_ability())?"0.0":dataBean.getData().getData4().getMark_ability()+".0");
            // Clears tags from the holder's previous row first; without this a recycled holder
            // would keep the old tags and add the new ones after them.
            viewHolder.fl_label.removeAllViews();
            List<String> list = dataBean.getData().getData4().getClassifyList();
            // getClassifyList() must not return null, since size() is called on it directly.
            if(list.size() > 0){
                viewHolder.fl_label.setVisibility(View.VISIBLE);
                initFlowLayout(viewHolder.fl_label, list);
            }else{
                viewHolder.fl_label.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local urlPath shadows the outer one and is built from data4's touid
                    // instead of the row uid, then opened on tab 5.
                    String urlPath = String.format("http://h5.portal.example/" + "index/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                            dataBean.getData().getData4().getTouid()+"", GlobalUtil.getUserId(mContext), GlobalUtil.getToken(mContext), (GlobalUtil.getUserIdentity(mContext).equals("c")?"true":"false"), GlobalUtil.getUserLoginPhone(mContext));

                    GlobalUtil.jumpH5Activity((BaseActivity) mContext, urlPath + "&tab=5", false);
                }
            });


        }
        // 更新日志、刀值
        else if (status.equals("5")) {

            // Value-update rows show only the single text line.
            viewHolder.tv_content_daovalue_or_log.setVisibility(View.VISIBLE);
            viewHolder.ll_IndexEvluationItem.setVisibility(View.GONE);
            viewHolder.ll_footer_or_photo.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.GONE);
            // A value such as "80" yields the quoted sentence "我的刀值已经更新到了 80 啦~"; an empty value
            // leaves the text blank while the view stays visible.
            viewHolder.tv_content_daovalue_or_log.setText(TextUtils.isEmpty(dataBean.getData().getData5().getDvalue())?"":"\"我的刀值已经更新到了 "+dataBean.getData().getData5().getDvalue()+" 啦~\""); // 刀值
            crated_text = crated_text+"更新了刀值";
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the row's profile URL with no tab parameter.
                    GlobalUtil.jumpH5Activity((BaseActivity) mContext, urlPath,false);
                }
            });
        }

        // Set after the branches so the verb each one appended is shown; any status outside "1" to
        // "5" shows the bare time.
        viewHolder.post_name.setText(crated_text);  // 行为

        // Both views are hidden on every row whatever the status.
        viewHolder.show_popWindow.setVisibility(View.GONE);
        viewHolder.transpond_num.setVisibility(View.GONE);
    }

    /**
     * Adds an ImageEntity only for a non-empty URL, so the list size counts real images and drives
     * the span choice in onBindViewHolder.
     */
    protected void addToArray(String url,List<ImageEntity> array)
    {
        if(!TextUtils.isEmpty(url)){
            ImageEntity entity = new ImageEntity();
            entity.setUrl(url);
            array.add(entity);
        }
    }
    @Override
    public int getItemCount() {
        // One row per entry in the list.
        return timeList.size();
    }

    /**
     * 设置多个标签的处理
     * @param flowLayout
     * @param list
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> list) {
        // One params object carries the margins for every tag: 15dp right and 15dp top space the
        // tags apart, left and bottom are 0.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(mContext, 0);
        lp.rightMargin = DensityUtil.dip2px(mContext, 15);
        lp.topMargin = DensityUtil.dip2px(mContext, 15);
        lp.bottomMargin = DensityUtil.dip2px(mContext, 0);

        for(int i = 0; i < list.size(); i++){
            String bean = list.get(i);
            final TextView tv = new TextView(mContext);
            tv.setText(bean);
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_corner_tag_selected));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_29a1f7));
            // 10dp horizontal and 5dp vertical padding inside each tag's border.
            tv.setPadding(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 5),DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 5));
            flowLayout.addView(tv, lp);
            // Reads back the params the view holds after addView and sets both dimensions to wrap
            // content, so each tag is sized to its text.
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }

    /**
     * Looks up every child view once per inflated row; the fields are public so onBindViewHolder
     * can write to them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            user_head_im = (CustomImageView) view.findViewById(R.id.user_head_im);
            user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
            post_name = (TextView) view.findViewById(R.id.post_name);
            show_popWindow = (ImageView) view.findViewById(R.id.show_popWindow);
            ll_IndexEvluationItem = (LinearLayout) view.findViewById(R.id.ll_IndexEvluationItem);
            tv_content_evluation =  (TextView) view.findViewById(R.id.tv_content_evluation);
            tv_transpond_num =  (TextView) view.findViewById(R.id.tv_transpond_num);
            tv_review_num =  (TextView) view.findViewById(R.id.tv_review_num);
            tv_support_num =  (TextView) view.findViewById(R.id.tv_support_num);
            fl_label = (FlowLayout) view.findViewById(R.id.fl_label);
            ll_footer_or_photo = (LinearLayout) view.findViewById(R.id.ll_footer_or_photo);
            tv_Title =  (TextView) view.findViewById(R.id.tv_Title);
            tv_footer_or_photo =  (TextView) view.findViewById(R.id.tv_footer_or_photo);
            rv_footer_or_photo = (RecyclerView) view.findViewById(R.id.rv_footer_or_photo);
            tv_content_daovalue_or_log = (TextView) view.findViewById(R.id.tv_content_daovalue_or_log);
            ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            transpond_num = (TextView) view.findViewById(R.id.transpond_num);
            review_num = (TextView) view.findViewById(R.id.review_num);
            support_num  = (TextView) view.findViewById(R.id.support_num);

        }

        public TextView user_name_tv;
        public CustomImageView user_head_im;
        public TextView post_name,transpond_num,review_num,support_num ;
        public ImageView show_popWindow;
        public TextView tv_content_evluation  ,tv_transpond_num,tv_review_num,tv_support_num ,tv_Title, tv_footer_or_photo;
        public RecyclerView rv_footer_or_photo;
        public LinearLayout ll_IndexEvluationItem, ll_footer_or_photo;
        public FlowLayout fl_label;
        public TextView tv_content_daovalue_or_log;
        public LinearLayout ll_bottom;
    }
}
