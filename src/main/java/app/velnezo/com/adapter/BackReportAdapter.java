/*
 * Binds one background-check report row: the person's name, a tier label, the publish date, a
 * "position | company" line and an avatar, all from a BackGroundList item. convert receives each
 * item as an Object and casts it to BackGroundList. The report result decides the row's status
 * text and colour, and whether tapping the row does anything. The adapter keeps the
 * BackReportActivity context, which supplies colours, the login token and the H5 detail page.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.person.personentity.BackGroundList;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.util.GlobalUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class BackReportAdapter extends MyRecycleAdapter {
    /**
     * This is the constructor's context cast to BackReportActivity, so building the adapter from
     * any other context throws ClassCastException.
     */
    private BackReportActivity activity;

    public BackReportAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        activity = (BackReportActivity) context;
    }

    @Override
    public void convert(MyRecycleViewHolder holder, final Object itemData, int position) {

        LinearLayout ll_item = (LinearLayout) holder.findViewById(R.id.ll_item);


        TextView tv_tip = (TextView) holder.findViewById(R.id.tv_mtip);
        TextView tv_right_date = (TextView) holder.findViewById(R.id.tv_right_date);
        TextView tv_right_desc = (TextView) holder.findViewById(R.id.tv_right_desc);
        TextView post_name = (TextView) holder.findViewById(R.id.post_name);

        CustomImageView user_head_im = (CustomImageView) holder.findViewById(R.id.user_head_im);
        ImageView identity_iv = (ImageView) holder.findViewById(R.id.identity_iv);
        TextView user_name_tv = (TextView) holder.findViewById(R.id.user_name_tv);
        ImageView iv_master = (ImageView) holder.findViewById(R.id.iv_master);
        ImageView iv_resume = (ImageView) holder.findViewById(R.id.iv_resume);
        ImageView show_popWindow = (ImageView) holder.findViewById(R.id.show_popWindow);


        // These four views are hidden on every bind, because nothing in this adapter ever shows
        // them.
        identity_iv.setVisibility(View.GONE);
        iv_master.setVisibility(View.GONE);
        iv_resume.setVisibility(View.GONE);
        show_popWindow.setVisibility(View.GONE);


        final BackGroundList data = (BackGroundList) itemData;

        user_name_tv.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());

        // A null or empty type becomes "" so the equals checks cannot fail. The same value is
        // captured for the click handler as reportVersion.
        final String type = TextUtils.isEmpty(data.getReportType()) ? "" : data.getReportType();
        // Report types map to tier labels: "1" is simple, "2" is basic and "3" is deep. Any other
        // value, including empty, falls back to the simple label.
        if (type.equals("1")) {
            tv_tip.setText("简易版");
        } else if (type.equals("2")) {
            tv_tip.setText("基础版");
        } else if (type.equals("3")) {
            tv_tip.setText("深度版");
        } else {
            tv_tip.setText("简易版");
        }

        tv_right_date.setText(TextUtils.isEmpty(data.getPublishTime()) ? "" : data.getPublishTime());

        String tip = TextUtils.isEmpty(data.getPosition()) ? "" : data.getPosition();
        //公司名称
        String company = TextUtils.isEmpty(data.getCompany()) ? "" : data.getCompany();
        // The separator is added only when both parts exist. Position P and company C give "P |
        // C", while a missing position gives just "C".
        if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(company)) {
            tip += " | ";
        }
        tip += company;
        post_name.setText(tip);


        // Glide shows the not_find_logo drawable when the avatar fails to load.
        Glide.with(mContext).load(data.getAvatarUrl()).error(R.drawable.not_find_logo).into(user_head_im);


        String nameAndlx = data.getName();
        if (TextUtils.isEmpty(nameAndlx)) {
            nameAndlx = "";
        }
        int uid = 0;
        if (!TextUtils.isEmpty(data.getUid())) {
            uid = Integer.parseInt(data.getUid());
        }

        user_head_im.openHeFiles(nameAndlx, data.getUid());

        String result = data.getReportResult();
        result = TextUtils.isEmpty(result) ? "" : result;
        // A finished report may arrive as the code "1" or as the ready text itself. Either one
        // gives the blue ready label and a clickable row.
        if (result.equals("1") || result.equals("报告已出")) {
            tv_right_desc.setTextColor(activity.getResources().getColor(R.color.blue_contact));
            tv_right_desc.setText("报告已出");

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail URL carries the phone number, the report type captured above and
                    // the current token, with browser=false.
                    String urlPath = String.format("%sbgcheck/detail?telNumber=%s&reportVersion=%s&authToken=%s&browser=false", "https://h5.example/", data.getTelNumber(), type,
                            GlobalUtil.getToken(activity));

                    GlobalUtil.jumpH5Activity(activity, urlPath, true);
                }
            });

        } else {
            tv_right_desc.setTextColor(activity.getResources().getColor(R.color.forget_ed_hint));
            tv_right_desc.setText("等待背调结果");
            // Clearing the listener matters because rows are reused: a row that last showed a
            // ready report would otherwise still open it.
            ll_item.setOnClickListener(null);
        }

    }

}
