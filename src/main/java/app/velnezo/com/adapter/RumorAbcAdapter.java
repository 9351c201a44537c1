/*
 * Fills one evaluation-list row from a ShowEvaListEntity.DataBeanX.DataBean through
 * MyRecycleAdapter's convert callback: name, occupation, title and date text, the avatar, an
 * identity badge and an optional body text.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.ShowEvaListEntity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class RumorAbcAdapter extends MyRecycleAdapter {
    private Context mContext;

    public RumorAbcAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        System.out.println("pppp");
        ShowEvaListEntity.DataBeanX.DataBean praiseEnt = (ShowEvaListEntity.DataBeanX.DataBean) itemData;
        holder.setText(R.id.user_name_tv, praiseEnt.getName());
        holder.setText(R.id.post_name, praiseEnt.getOccupation_name());
        holder.setText(R.id.company_name, praiseEnt.getTitle());
        holder.setText(R.id.publish_date, praiseEnt.getCreated_at_text());

        CustomImageView customImageView = (CustomImageView) holder.findViewById(R.id.user_head_im);
        // Loads the avatar from its URL when one is given and shows the default head image
        // otherwise; either way openHeFiles then gets the name and the uid as a string.
        if (!TextUtils.isEmpty(praiseEnt.getAtourl())) {
            ImageUtils.LoadNetImage(mContext, praiseEnt.getAtourl(), customImageView);
        } else {
            customImageView.setImageResource(R.mipmap.user_info_head);
        }
        customImageView.openHeFiles(praiseEnt.getName(), praiseEnt.getUid() + "");
        // A null or empty status becomes "" so equals can run; only "2" shows the badge, and any
        // other value removes it from layout.
        String verstatus = praiseEnt.getVerstatus();
        if (TextUtils.isEmpty(verstatus)) {
            verstatus = "";
        }
        holder.findViewById(R.id.identity_iv).setVisibility(verstatus.equals("2") ? View.VISIBLE : View.GONE);

        String str_desc = "";
        // Forwarded content takes precedence over plain content; when both are empty the text view
        // is gone.
        if (!TextUtils.isEmpty(praiseEnt.getForward_content())) {
            str_desc = praiseEnt.getForward_content();
        } else {
            if (!TextUtils.isEmpty(praiseEnt.getContent())) {
                str_desc = praiseEnt.getContent();
            }
        }
        if (!TextUtils.isEmpty(str_desc)) {
            holder.findViewById(R.id.back_apart_tv).setVisibility(View.VISIBLE);
            TextView forwardContent = (TextView) holder.findViewById(R.id.back_apart_tv);
            // Set through GlobalUtil.setClickableText rather than a plain setText.
            GlobalUtil.setClickableText(mContext, forwardContent, str_desc);
        } else {
            holder.findViewById(R.id.back_apart_tv).setVisibility(View.GONE);
        }

    }

}
