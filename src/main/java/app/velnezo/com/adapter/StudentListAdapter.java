/*
 * Binds student records into list rows showing a name, an avatar loaded with Glide with a fallback
 * image, and three badge icons whose visibility comes from numeric string fields. The progress
 * line appears only when ismaster is "1". The popup trigger is hidden on every row but keeps its
 * space.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.StudentListEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class StudentListAdapter extends MyRecycleAdapter{
    public StudentListAdapter(@Nullable Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        TextView postName = (TextView) holder.findViewById(R.id.post_name);
        CustomImageView customImageView = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identityIV = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView nameTv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView showPopWindow = (ImageView) holder.findViewById(R.id.show_popWindow);
        showPopWindow.setVisibility(View.INVISIBLE);
        StudentListEntity data = (StudentListEntity) itemData;
        nameTv.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());

        String isMaster = data.getIsmaster();
        if (TextUtils.isEmpty(isMaster)) {
            isMaster = "";
        }
        if(isMaster.equals("1")){
            postName.setVisibility(View.VISIBLE);
            // An empty status shows as "0%"; any other status text is inserted unchanged into the
            // completed-lessons label.
            postName.setText(String.format("完成%s课时",TextUtils.isEmpty(data.getStatus()) ?  "0%":data.getStatus() ));
        }else {
            postName.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext).load(data.getAtourl()).error(R.drawable.not_find_logo).into(customImageView);
        customImageView.openHeFiles(data.getName(),data.getId());
        int companystatus = -1;
        if (!TextUtils.isEmpty(data.getRecord_status())){
            // Parsed through Double so decimal strings such as "1.0" still count as 1; an empty
            // field leaves -1, which hides the icon.
            companystatus =  (int) Double.parseDouble(data.getRecord_status());
        }
        iv_resume.setVisibility( companystatus == 1? View.VISIBLE : View.GONE);
        // Same parse rule as above: iv_master shows only when isteacher is 1, and identity_iv
        // shows only when verstatus is 1.
        int relatedType = -1;
        if (!TextUtils.isEmpty(data.getIsteacher())){
            relatedType =  (int) Double.parseDouble(data.getIsteacher());
        }
        iv_master.setVisibility(relatedType == 1 ? View.VISIBLE : View.GONE);
        int isAnonymous = -1;
        if (!TextUtils.isEmpty(data.getVerstatus())){
            isAnonymous =  (int) Double.parseDouble(data.getVerstatus());
        }
        identityIV.setVisibility(isAnonymous == 1? View.VISIBLE : View.GONE);
    }
}
