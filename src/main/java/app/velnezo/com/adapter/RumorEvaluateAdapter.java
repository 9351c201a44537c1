/*
 * Binds one evaluation-list row from a ShowEvaluateListEntity.Dat1aEnt inside MyRecycleAdapter's
 * convert callback, setting name, title, date, avatar, badge and content.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.ShowEvaluateListEntity;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class RumorEvaluateAdapter extends MyRecycleAdapter {
  public RumorEvaluateAdapter(Context context, List mDatas, int itemLayoutId) {
    super(context, mDatas, itemLayoutId);
  }

  @Override
  public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
    System.out.println("pppp");
    ShowEvaluateListEntity.Dat1aEnt praiseEnt = (ShowEvaluateListEntity.Dat1aEnt) itemData;
    holder.setText(R.id.user_name_tv, praiseEnt.getName());
    holder.setText(R.id.company_name, praiseEnt.getTitle());
    holder.setText(R.id.publish_date, praiseEnt.getCreated_at_text());

    CustomImageView customImageView = (CustomImageView) holder.findViewById(R.id.user_head_im);
    // Network avatar when a URL exists, default head image otherwise, before openHeFiles gets the
    // name and the uid as a string.
    if (!TextUtils.isEmpty(praiseEnt.getAtourl())) {
      ImageUtils.LoadNetImage(mContext, praiseEnt.getAtourl(), customImageView);
    } else {
      customImageView.setImageResource(R.mipmap.user_info_head);
    }
    customImageView.openHeFiles(praiseEnt.getName(), praiseEnt.getUid() + "");
    // A status of 1 makes the badge INVISIBLE, which keeps its space, and any other value makes it
    // GONE; neither branch shows it.
    if (praiseEnt.getVerstatus() == 1) {
      holder.findViewById(R.id.identity_iv).setVisibility(View.INVISIBLE);
    } else {
      holder.findViewById(R.id.identity_iv).setVisibility(View.GONE);
    }

    // Content is set as plain text here; when it is empty the view is hidden entirely.
    if (!TextUtils.isEmpty(praiseEnt.getContent())) {
      holder.findViewById(R.id.back_apart_tv).setVisibility(View.VISIBLE);
      holder.setText(R.id.back_apart_tv,  praiseEnt.getContent());
    } else {
      holder.findViewById(R.id.back_apart_tv).setVisibility(View.GONE);
    }

  }

}
