/*
 * Shows one background-report row: the person's name, report tier, publish time and avatar, and
 * whether the report is ready. convert maps null or empty text fields to empty strings before use.
 * For a finished report it makes the row open an H5 detail page built from the phone number, the
 * report type and the user's token. Pending rows show the waiting label instead.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.personentity.BackGroundList;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;

import com.bumptech.glide.Glide;

@RecyclerItemViewId(R.layout.report_item_layout)
public class BackReportViewHolder extends BaseModelRecyclerAdapter.ViewHolder<BackGroundList> {


    @Bind(R.id.user_img)
    CustomImageView userImg; // 头像
    @Bind(R.id.tv_name)
    TextView tvName;  //名字
    @Bind(R.id.tv_time)
    TextView tvTime; // 时间
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_result_wait)
    TextView tvResultWait;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.ll_item)
    LinearLayout llItem;

    // Activity context
    private Context mContext = null;
    public int position;

    public BackReportViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(BackGroundList data, BaseModelRecyclerAdapter adapter, Context context, int positon) {
        this.mContext = context;
        this.position = positon;

        String name = TextUtils.isEmpty(data.getName())? "": data.getName();
        tvName.setText(name);

        String reportType = TextUtils.isEmpty(data.getReportType())? "": data.getReportType();
        // Report type codes map 1, 2 and 3 to three tier labels; any other value, including an
        // empty or missing type, falls back to the label for 1.
        if (reportType.equals("1")){
            tvType.setText("简易版");
        }else if (reportType.equals("2")){
            tvType.setText("基础版");
        }else if (reportType.equals("3")){
            tvType.setText("深度版");
        }else {
            tvType.setText("简易版");
        }

        String publishTime = TextUtils.isEmpty(data.getPublishTime())? "":data.getPublishTime();
        tvTime.setText(publishTime);



        // Glide loads the avatar and shows not_find_logo if loading fails.
        Glide.with(mContext).load(data.getAvatarUrl())
                .error(R.drawable.not_find_logo)
                .into(userImg);

        String pName = TextUtils.isEmpty(data.getName())? "": data.getName();

        userImg.openHeFiles(pName,data.getUid());

        String reportResult = TextUtils.isEmpty(data.getReportResult())? "":data.getReportResult() ;
        // A report counts as finished when the result is "1" or the text 报告已出; then only tvResult
        // is shown and the row becomes clickable.
        if (reportResult.equals("1") || reportResult.equals("报告已出")){
            tvResult.setVisibility(View.VISIBLE);
            tvResultWait.setVisibility(View.GONE);

            String finalReportType = reportType;
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL carries the raw reportType code as reportVersion, so an unknown type
                    // is sent as given even though its label fell back to the first tier; the
                    // token is read from GlobalUtil at click time.
                    String urlPath = String.format("%sbgcheck/detail?telNumber=%s&reportVersion=%s&authToken=%s&browser=false",
                            "https://h5.example/",
                            data.getTelNumber(),
                            finalReportType,
                            GlobalUtil.getToken(context));
                    GlobalUtil.jumpH5Activity(context,urlPath,true);
                }
            });
        }else {
            // Pending rows clear any item click listener left from a recycled row.
            llItem.setOnClickListener(null);
            tvResultWait.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.GONE);
        }

    }

}
