/*
 * Fills one comment row per item: the commenter's avatar, name, time and text, with any empty
 * field shown as an empty string. Tapping the avatar stores the commenter's uid in
 * ReqConstant.INT_UID and opens an H5 profile page through GlobalUtil.
 */
package app.velnezo.com.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.PhotoCommentEntity;
import app.velnezo.com.person.ui.college.PhotoCommentActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class PhotoCommentAdapter extends MyRecycleAdapter {
    /**
     * The hosting screen is kept with its concrete type because GlobalUtil.jumpH5Activity is given
     * this activity rather than the generic mContext.
     */
    private PhotoCommentActivity activity;

    public PhotoCommentAdapter(@Nullable PhotoCommentActivity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        CustomImageView iv_icon = (CustomImageView) holder.findViewById(R.id.iv_icon);
        //头像名字星期显示
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_date = (TextView) holder.findViewById(R.id.tv_date);
        TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
        // The list given to the constructor must hold PhotoCommentEntity objects, or this cast
        // fails.
        final PhotoCommentEntity data = (PhotoCommentEntity) itemData;

        tv_name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        tv_date.setText(TextUtils.isEmpty(data.getTime()) ? "" : data.getTime());
        tv_desc.setText(TextUtils.isEmpty(data.getTalkContent()) ? "" : data.getTalkContent());
        ImageUtils.LoadNetImage(mContext, data.getAtourl(), iv_icon);
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commenter's uid is stored globally before the page opens, so other code can
                // read which profile was opened.
                ReqConstant.INT_UID = data.getUid()+"";
                // The query carries the commenter's uid and the signed-in user's id, token and
                // login phone. The hr flag is "true" only when the user identity equals "c".
                String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                        "http://h5.app.example/", data.getUid() + "", GlobalUtil.getUserId(mContext),
                        GlobalUtil.getToken(mContext), GlobalUtil.getUserIdentity(mContext).equals("c") ? "true" : "false", GlobalUtil.getUserLoginPhone(mContext));
                // The final false is passed through unchanged to GlobalUtil.jumpH5Activity.
                GlobalUtil.jumpH5Activity(activity, urlPath, false);
            }
        });
    }
}
