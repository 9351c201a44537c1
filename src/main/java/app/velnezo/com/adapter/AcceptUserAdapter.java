/*
 * RecyclerView adapter that shows AcceptListEntity rows using item_postion_list3. Each bind fills
 * the text fields, using a fixed placeholder for empty values, and loads the icon. Tapping the row
 * opens an H5 page built from the entry's uid and the signed-in user's data. Tapping the phone
 * field opens the dialer. The context must be an AcceptListActivity, which is also cast to
 * BaseActivity.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.AcceptListEntity;
import app.velnezo.com.person.ui.resume.AcceptListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class AcceptUserAdapter extends RecyclerView.Adapter<AcceptUserAdapter.ViewHolder> {
    /**
     * The list is assigned, not copied, so changes the caller makes to it appear after a notify.
     */
    public List<AcceptListEntity> mShowItem = null;
    private Context mContext;

    public AcceptUserAdapter(Context mContext, List<AcceptListEntity> datas) {
        mShowItem = datas;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postion_list3, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // This cast runs on every bind and fails if the adapter was built with any other context.
        AcceptListActivity activity = (AcceptListActivity) mContext;
        final AcceptListEntity dataBean = mShowItem.get(position);
        viewHolder.user_name_tv.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
        // Title and company are joined as "title | company". With no title only the company shows,
        // with no company only the title, and with neither the field is blank.
        viewHolder.post_name.setText(TextUtils.isEmpty(dataBean.getTitle()) ?
                (TextUtils.isEmpty(dataBean.getCompany_name()) ? "" : dataBean.getCompany_name()) :
                dataBean.getTitle() + (TextUtils.isEmpty(dataBean.getCompany_name()) ? "" : (" | " + dataBean.getCompany_name())));
        viewHolder.tv_date.setText(dataBean.getCreated_text());
        // Empty or null values show a fixed placeholder text instead.
        viewHolder.tv_city.setText(TextUtils.isEmpty(dataBean.getArea()) ? "未填写" : dataBean.getArea());
        viewHolder.tv_edu.setText(TextUtils.isEmpty(dataBean.getEdu()) ? "未填写" : dataBean.getEdu());
        viewHolder.tv_exp.setText(TextUtils.isEmpty(dataBean.getYear()) ? "未填写" : dataBean.getYear());
        viewHolder.tv_wage.setText(TextUtils.isEmpty(dataBean.getWage()) ? "未填写" : dataBean.getWage());
        ImageUtils.LoadNetImage(mContext, dataBean.getAtourl(), viewHolder.iv_company_icon);
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid becomes -1 in the URL; a uid that is not numeric makes parseInt
                // throw NumberFormatException on tap.
                int uId = TextUtils.isEmpty(dataBean.getUid()) ? -1 : Integer.parseInt(dataBean.getUid());
                // The raw uid string is stored globally in ReqConstant.INT_UID before the page
                // opens.
                ReqConstant.INT_UID = dataBean.getUid();
                // The query carries the target uid and the current user's id, token and login
                // phone. hr is "true" only when the stored identity equals "c", and
                // getUserIdentity must not return null because equals is called on it.
                String urlPath = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s&applyer=true", "https://h5.app.example/",
                        Integer.toString(uId),
                        GlobalUtil.getUserId(mContext),
                        GlobalUtil.getToken(mContext),
                        ((GlobalUtil.getUserIdentity(mContext).equals("c")) ? "true" : "false"),
                        GlobalUtil.getUserLoginPhone(mContext));
                GlobalUtil.jumpH5Activity((BaseActivity) mContext, urlPath, false);
            }
        });
        viewHolder.tv_takephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the number into the dialer; no call is placed, so no call
                // permission is needed.
                Uri uri = Uri.parse("tel: " + dataBean.getPhone());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowItem.size();
    }

    /**
     * Looks up each child view once, so binds do not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView user_name_tv, post_name, tv_takephone, tv_city, tv_exp, tv_edu, tv_post_resume, tv_wage, tv_date;
        public CustomImageView iv_company_icon;
        public LinearLayout ll_item;

        public ViewHolder(View v) {
            super(v);
            user_name_tv = (TextView) v.findViewById(R.id.user_name_tv);
            post_name = (TextView) v.findViewById(R.id.post_name);
            tv_takephone = (TextView) v.findViewById(R.id.tv_takephone);
            tv_city = (TextView) v.findViewById(R.id.tv_city);
            tv_exp = (TextView) v.findViewById(R.id.tv_exp);
            tv_edu = (TextView) v.findViewById(R.id.tv_edu);
            tv_post_resume = (TextView) v.findViewById(R.id.tv_post_resume);
            tv_wage = (TextView) v.findViewById(R.id.tv_wage);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
            iv_company_icon = (CustomImageView) v.findViewById(R.id.iv_company_icon);
        }
    }
}
