/*
 * Renders stored push messages in one of two layouts chosen by content.top_status. "2" shows the
 * helper card: an optional banner half the screen width tall, a title, and a tap that opens the
 * message link in a browser. "1" shows the system card, where the tap action depends on
 * second_status. Each item is turned into a JpushEntity by a Gson round trip. A long press on
 * either card confirms deletion, rewrites the stored list under "jpush_data"/"tag_help" in
 * reversed order, and asks the activity to refresh.
 */
package app.velnezo.com.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.MyCircleImageView;
import app.velnezo.com.person.personentity.JpushEntity;
import app.velnezo.com.person.ui.college.DialogTagActivity;
import app.velnezo.com.person.ui.message.SnailHelperActivity;
import app.velnezo.com.person.ui.resume.NewFriendActivity;
import app.velnezo.com.person.ui.rumor.RumorDetailsActivity2;
import app.velnezo.com.person.ui.view.DialogUtils;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * 小蜗助手适配器
 */

public class SnailHelperAdapter extends MyRecycleAdapter {
    /**
     * Hides the base adapter's mContext field with the typed activity, so calls here reach mGson,
     * showToast, changeActivity and freshData.
     */
    private SnailHelperActivity mContext;

    public SnailHelperAdapter(@Nullable SnailHelperActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, final int position) {
        TextView date_tv = holder.findViewById(R.id.date_tv);
        LinearLayout ll_helper = holder.findViewById(R.id.ll_helper);
        MyCircleImageView iv_banner_image1 = holder.findViewById(R.id.iv_banner_image1);
        TextView tv_title1 = holder.findViewById(R.id.tv_title1);
        LinearLayout ll_find1 = holder.findViewById(R.id.ll_find1);

        LinearLayout ll_system = holder.findViewById(R.id.ll_system);
        TextView tv_tip2 = holder.findViewById(R.id.tv_tip2);
        TextView tv_title2 = holder.findViewById(R.id.tv_title2);
        CustomImageView iv_banner_image2 = holder.findViewById(R.id.iv_banner_image2);
        LinearLayout ll_find2 = holder.findViewById(R.id.ll_find2);
        // Whatever object type the list holds is serialized with the activity's Gson and parsed
        // back as JpushEntity, so any item with matching fields can be bound.
        String itemBean = mContext.mGson.toJson(itemData);
        JpushEntity data = GsonUtils.parseJson(itemBean, JpushEntity.class);
        JpushEntity.Content content;
        // If the entity, its content or the inner content bean is null, nothing is bound, and a
        // reused row keeps what it showed before.
        if (null != data) {
            content = data.getContent();
            if (null != content) {
                final JpushEntity.Content.ContentBean contentBean = content.getContent();
                if (null != contentBean) {
                    date_tv.setText(TextUtils.isEmpty(contentBean.getTime()) ? "" : contentBean.getTime());
                    //top_status 类型 1：系统推送 2：小蜗助手
                    if (content.getTop_status().equals("2")) {
                        ll_helper.setVisibility(View.VISIBLE);
                        ll_system.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(contentBean.getImg())) {
                            iv_banner_image1.setVisibility(View.VISIBLE);
                            //图片高度为屏幕宽度的一半
                            int screenWidth = DensityUtil.getScreenWidth(mContext) * 1 / 2;
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_banner_image1.getLayoutParams(); //取控件当前的布局参数
                            linearParams.height = screenWidth;// 控件的高强制设置
                            iv_banner_image1.setLayoutParams(linearParams);
                            Glide.with(mContext).load(contentBean.getImg()).into(iv_banner_image1);
                        } else {
                            iv_banner_image1.setVisibility(View.GONE);
                        }
                        tv_title1.setText(TextUtils.isEmpty(contentBean.getTitle()) ? "" : contentBean.getTitle());
                        ll_helper.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String news = contentBean.getNews();
                                try {
                                    if (!TextUtils.isEmpty(news)) {
                                        StringBuffer buffer = new StringBuffer();
                                        if (news.contains("http")) {
                                            buffer.append(news);
                                        } else {
                                            buffer.append("http://").append(news);
                                        }
                                        Uri uri = Uri
                                                .parse(buffer.toString());
                                        Intent intent = new Intent(
                                                Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        intent.setData(uri);
                                        mContext.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mContext.showToast("连接错误");
                                }
                            }
                        });
                        ll_helper.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                DialogUtils.showDeleteDialog(mContext, new DialogUtils.OnDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        // Removes by the position captured at bind time. The
                                        // remaining list is then reversed before it is saved, so
                                        // the stored order is the opposite of the adapter's
                                        // current order. An empty list is saved without reversing.
                                        mDatas.remove(position);
                                        if (mDatas.size() > 0) {
                                            Collections.reverse(mDatas);
                                        }
                                        ListDataSave.getInstance(mContext, "jpush_data").setDataList("tag_help"
                                                , mDatas, true);
                                        mContext.freshData();
                                    }
                                });
                                return true;
                            }
                        });
                    } else if (content.getTop_status().equals("1")) {
                        ll_helper.setVisibility(View.GONE);
                        ll_system.setVisibility(View.VISIBLE);
                        // second_status decides the tap action: "1" opens RumorDetailsActivity2,
                        // "2" opens the sender via the image view, "3" opens NewFriendActivity,
                        // "4" shows a toast, "5" opens DialogTagActivity and "6" opens the news
                        // link. Any other value does nothing.
                        String secondStatus = content.getSecond_status();
                        secondStatus = TextUtils.isEmpty(secondStatus) ? "" : secondStatus;
                        tv_tip2.setText(TextUtils.isEmpty(contentBean.getTitle()) ? "" : contentBean.getTitle());
                        String image = contentBean.getImg();
                        image = TextUtils.isEmpty(image) ? "" : image;
                        // For new-friend messages ("3"), the image goes through ImageUtils and the
                        // avatar is bound to the sender's nickname and id; other types load via
                        // Glide with not_find_logo as the placeholder.
                        if (secondStatus.equals("3")) {
                            ImageUtils.LoadNetImage(mContext, image, iv_banner_image2);
                            iv_banner_image2.openHeFiles(content.getContent().getNickname(), content.getContent().getId());
                        } else {
                            Glide.with(mContext).load(image).placeholder(R.drawable.not_find_logo).into(iv_banner_image2);
                        }
                        // secondStatus is reassigned above, so it is not effectively final; the
                        // anonymous listener needs this final copy.
                        final String finalSecondStatus = secondStatus;
                        ll_system.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finalSecondStatus.equals("1")) {
                                    Intent intent = new Intent(mContext, RumorDetailsActivity2.class);
                                    // The content id is passed as an int extra under
                                    // "DynamicListEntity". A non-numeric id throws
                                    // NumberFormatException here, and nothing catches it.
                                    int dynamicId = Integer.parseInt(contentBean.getId());
                                    intent.putExtra("DynamicListEntity", dynamicId);
                                    intent.putExtra("isEvaluate", false);
                                    mContext.startActivity(intent);
                                } else if (finalSecondStatus.equals("2")) {
                                    iv_banner_image2.openHeFiles(contentBean.getNickname(), contentBean.getId());
                                } else if (finalSecondStatus.equals("3")) {
                                    mContext.changeActivity(NewFriendActivity.class);
                                } else if (finalSecondStatus.equals("4")) {
                                    Toast.makeText(mContext, "充值成功", Toast.LENGTH_SHORT).show();
                                } else if (finalSecondStatus.equals("5")) {
                                    mContext.changeActivity(DialogTagActivity.class);
                                } else if (finalSecondStatus.equals("6")) {
                                    String news = contentBean.getNews();
                                    if (!TextUtils.isEmpty(news)) {
                                        try {
                                            StringBuffer buffer = new StringBuffer();
                                            if (news.contains("http")) {
                                                buffer.append(news);
                                            } else {
                                                buffer.append("http://").append(news);
                                            }
                                            Uri uri = Uri
                                                    .parse(buffer.toString());
                                            Intent intent = new Intent(
                                                    Intent.ACTION_VIEW);
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setData(uri);
                                            mContext.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mContext.showToast("连接错误");
                                        }
                                    }
                                }
                            }
                        });
                        ll_system.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                DialogUtils.showDeleteDialog(mContext, new DialogUtils.OnDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        // Same deletion path as the helper card: remove by bound
                                        // position, reverse, save under "tag_help", then call
                                        // freshData.
                                        mDatas.remove(position);
                                        if (mDatas.size() > 0) {
                                            Collections.reverse(mDatas);
                                        }
                                        ListDataSave.getInstance(mContext, "jpush_data").setDataList("tag_help"
                                                , mDatas, true);
                                        mContext.freshData();
                                    }
                                });
                                return true;
                            }
                        });
                        // On the system card, tv_tip2 holds the title and tv_title2 holds the news
                        // text, the reverse of what the helper card uses.
                        tv_title2.setText(TextUtils.isEmpty(content.getContent().getNews()) ? "" : content.getContent().getNews());
                    }
                }
            }
        }
    }
}
