/*
 * Renders stored push messages and picks image loading and tap behaviour from the content's
 * second_status code. Each item is round-tripped through the activity's Gson into a JpushEntity
 * before binding. A tap dispatches on the code to start an activity, call openHeFiles, show a
 * toast or open a browser link. A long press confirms deletion, saves the shortened list and asks
 * the activity to refresh.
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
import app.velnezo.com.person.personentity.JpushEntity;
import app.velnezo.com.person.ui.college.DialogTagActivity;
import app.velnezo.com.person.ui.message.SysMessageActivity;
import app.velnezo.com.person.ui.rumor.RumorDetailsActivity2;
import app.velnezo.com.person.ui.userinfo.conlist.MyContactListFriendActivity;
import app.velnezo.com.person.ui.view.DialogUtils;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * 系统消息适配器
 */

public class MySysMessageAdapter extends MyRecycleAdapter {
    /**
     * Shadows the base adapter's context with the concrete activity type, so mGson,
     * changeActivity, showToast and freshData are reachable.
     */
    private SysMessageActivity mContext;

    public MySysMessageAdapter(@Nullable SysMessageActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        CustomImageView iv_banner_image = holder.findViewById(R.id.iv_banner_image);
        LinearLayout ll_check2look = holder.findViewById(R.id.ll_check2look);
        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView date_tv = holder.findViewById(R.id.date_tv);
        TextView tv_tip = holder.findViewById(R.id.tv_tip);
        // Serialising the item and parsing it back turns whatever object the list holds into a
        // typed JpushEntity.
        String itemBean = mContext.mGson.toJson(itemData);
        JpushEntity data = GsonUtils.parseJson(itemBean, JpushEntity.class);
        // If the entity, its content or the inner content bean is null, binding stops here and the
        // views keep what they last showed.
        if (data == null)
            return;
        JpushEntity.Content content = data.getContent();
        if (content == null)
            return;
        JpushEntity.Content.ContentBean contentBean = content.getContent();
        if (contentBean == null)
            return;
        String second_status = content.getSecond_status();
        // Normalised to an empty string so the equals checks below cannot hit a null.
        if (TextUtils.isEmpty(second_status))
            second_status = "";
        date_tv.setText(TextUtils.isEmpty(contentBean.getTime()) ? "" : contentBean.getTime());
        tv_tip.setText(TextUtils.isEmpty(contentBean.getTitle()) ? "" : contentBean.getTitle());
        String image = contentBean.getImg();
        if (TextUtils.isEmpty(image))
            image = "";
        // Code "3" loads the image through ImageUtils and attaches openHeFiles to the banner.
        // Every other code uses Glide with the not_find_logo placeholder, including an empty image
        // string.
        if (second_status.equals("3")) {
            ImageUtils.LoadNetImage(mContext, image, iv_banner_image);
            iv_banner_image.openHeFiles(content.getContent().getNickname(), content.getContent().getId());
        } else {
            Glide.with(mContext).load(image).placeholder(R.drawable.not_find_logo).into(iv_banner_image);
        }
        // Copied into a final local because the anonymous click listener can only capture final or
        // effectively final variables.
        String finalSecond_status = second_status;
        ll_check2look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalSecond_status.equals("1")) {
                    Intent intent = new Intent(mContext, RumorDetailsActivity2.class);
                    // This branch needs a numeric id; a non-numeric string throws
                    // NumberFormatException from parseInt.
                    int id = Integer.parseInt(contentBean.getId());
                    intent.putExtra("DynamicListEntity", id);
                    intent.putExtra("isEvaluate", false);
                    mContext.startActivity(intent);
                } else if (finalSecond_status.equals("2")) {
                    iv_banner_image.openHeFiles(contentBean.getNickname(), contentBean.getId());
                } else if (finalSecond_status.equals("3")) {
                    mContext.changeActivity(MyContactListFriendActivity.class);
                } else if (finalSecond_status.equals("4")) {//充值成功
                    Toast.makeText(mContext, "充值成功", Toast.LENGTH_SHORT).show();
                } else if (finalSecond_status.equals("5")) {
                    mContext.changeActivity(DialogTagActivity.class);
                } else if (finalSecond_status.equals("6")) {// 在浏览器中打开链接
                    String url = contentBean.getNews();
                    if (!TextUtils.isEmpty(url))
                        try {
                            StringBuffer buffer = new StringBuffer();
                            if (url.contains("http")) {
                                buffer.append(url);
                            } else {
                                buffer.append("http://").append(url);
                            }
                            Uri uri = Uri.parse(buffer.toString());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(uri);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mContext.showToast("连接错误");
                        }
                }
            }
        });
        ll_check2look.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showDeleteDialog(mContext, new DialogUtils.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        // Removes the entry at this row's position, reverses the rest in place,
                        // saves it under "jpush_data"/"tag_help", then refreshes. For example, [A,
                        // B, C] minus position 1 gives [A, C], which is saved as [C, A].
                        mDatas.remove(position);
                        if (mDatas.size() > 0)
                            Collections.reverse(mDatas);
                        ListDataSave.getInstance(mContext, "jpush_data").setDataList("tag_help", mDatas, true);
                        mContext.freshData();
                    }
                });
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
        tv_title.setText(TextUtils.isEmpty(content.getContent().getNews()) ? "" : content.getContent().getNews());
    }
}
